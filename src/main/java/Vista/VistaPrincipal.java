package Vista;

import Controlador.ControladorPrincipal;

import Modelo.ModeloLogica;
import Modelo.MonedaVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Swing window observing ModeloLogica. Each notification rewrites the field of its conversion's
 * result.
 */
public class VistaPrincipal extends JFrame implements Observer {

    //Componentes de la vista principal
    private JLabel labeleuros;
    private JLabel labelmoneda;
    private JLabel labellista;
    private JTextField euro;
    private JTextField moneda;
    private JButton añadir;
    private JButton convertir;    
    @SuppressWarnings("rawtypes")
	private JList monedas;    
    private JScrollPane scroll;
    private JPanel jp;
    private ModeloLogica modelo;
    private ControladorPrincipal controlador; // controlador principal de los componentes    
    private ArrayList<MonedaVO> listamonedas;    
    private final DefaultListModel lista = new DefaultListModel();
    
    //Constructor de la Vista Principal
    public VistaPrincipal(ModeloLogica modelo) {
        this.modelo = modelo;
        // Registered before init, so the first conversion already reaches update.
        modelo.addObserver(this);
        init();
    }  
    
    //Componentes,dimensiones y situacion de la vista principal
    public void init() {
        //Establecemos la situación de nuestro frame(ventana emergente)
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setResizable(false);//evitamos que el usuario pueda modificar el tamaño de la ventana
        this.setTitle("Conversor - Lucia Romero");
        this.setSize(300, 300);//dimensiones de la vista principal
        this.setLocationRelativeTo(null);//situamos el frame en medio de la pantalla
        
        //Añadimos el panel dentro del frame
        jp = new JPanel();
        jp.setBorder(new EmptyBorder(5, 5, 5, 5));
        this.setContentPane(jp);
        // With a null layout, a component without setBounds has zero size and is not shown.
        jp.setLayout(null);
                
        //**************JLabel y JTextField de Euro**************//        
        labeleuros = new JLabel("Euros");
        jp.add(labeleuros);
        labeleuros.setBounds(20, 20, 70, 20);
        euro = new JTextField();
        jp.add(euro);
        euro.setBounds(90, 20, 170, 20);
        
        //**************JLabel y JTextField de la otra moneda**************//
        labelmoneda = new JLabel("Moneda");
        jp.add(labelmoneda);
        labelmoneda.setBounds(20, 60, 70, 20);
        moneda = new JTextField();
        jp.add(moneda);
        moneda.setBounds(90, 60, 170, 20);
        
        //**************JLabel y JList de la lista/menu de monedas**************//
        labellista = new JLabel("Lista de monedas");
        jp.add(labellista);
        labellista.setBounds(20, 100, 140, 20);
        monedas = new JList();
        // A component has one parent, so setViewportView below moves the list into the scroll
        // pane.
        jp.add(monedas);
        monedas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        scroll = new JScrollPane();
        scroll.setBounds(150, 100, 110, 90);
        scroll.setViewportView(monedas);
        jp.add(scroll);
        
        //**************JButton****************//
        convertir = new JButton("Realizar conversión");
        jp.add(convertir);
        convertir.setBounds(70, 200, 150, 20);
        
        añadir = new JButton("Añadir moneda");
        jp.add(añadir);
        añadir.setBounds(70, 230, 150, 20);
         
        // Must exist before IniciarJList, which asks it for the currencies.
        controlador = new ControladorPrincipal(this,modelo);
        IniciarJList();
        
        convertir.addActionListener(controlador);
        añadir.addActionListener(controlador);        
        euro.addFocusListener(controlador);
        moneda.addFocusListener(controlador);
    }
    
    public void IniciarJList(){
        listamonedas = controlador.RecibirMonedas();
        // MonedaVO must be Comparable. This is the same list instance ModeloLogica and the
        // controller hold, so they see this order too.
        Collections.sort(listamonedas); // Ordena los elementos de menor a mayor
        
        lista.clear(); // se vacía para volver a llenarla tras añadir una moneda
        for(int i = 0; i < listamonedas.size();i++){            
            lista.addElement(listamonedas.get(i).getNombre());
        }        
        
        monedas.setModel(lista);
        // With an empty list nothing is selected.
        monedas.setSelectedIndex(0);// registrado por default para evitar errores
    }
    
    public void Moneda(String moneda){
        labelmoneda.setText(moneda);
    }
    
    public String Euros(){
        return euro.getText();
    }
    
    public String OtraMoneda(){
        return moneda.getText();
    }
      
    public String MonedaSeleccionada(){
        // ProcesarDatos compares this name with MonedaVO.getNombre.
        return monedas.getSelectedValue().toString();
    }
            
    @Override
    public void update(Observable o, Object o1) {
        // "euros" comes from EurosConvertidos; any other notification is ConvertirEuros.
        if("euros".equals(o1)){
            euro.setText(""+modelo.euros());
        }else{
            moneda.setText(""+modelo.moneda());
        }
    }

    /**
     * The controller compares this with the hash code of the focus event source.
     */
    public int Codigoeuro(){
        return euro.hashCode();
    }
    
    public int Codigomoneda(){
        return moneda.hashCode();
    }
}
